package com.example.jnisample;

// Definition of AIP_EXIF_GPS
public class J_AIP_Exif_GPS {
    // GPS expresses latitude/longitude in three parts: degrees, minutes and seconds.
    // GPS time expressed in three parts: hh/mm/ss.
    // Identifies GPS object data element in Exif Directory.
    // Three elements of fraction (each 32 bits) composed of the 24 bytes of GPS degree data
    private static final int AIP_EXIF_LONGITUDE_AND_LATITUDE_LEN = 3;
    // Three elements of fraction (each 32 bits) composed of the 24 bytes of GPS date data
    private static final int AIP_EXIF_GPS_TIMESTAMP_LEN = 3;

    // The version of GPS Info IFD.
    private J_AIP_ExifUnsignedChar m_versionID = new J_AIP_ExifUnsignedChar();
    // The latitude reference for observation location direction of north or south latitude,
    // stored in ASCII format, (“N” (north latitude) or “S” (south latitude)).
    private J_AIP_ExifChar m_latitudeRef = new J_AIP_ExifChar();
    // Specify the latitude and store in Exif information for GPS
    private J_AIP_ExifRational m_latitude[] = new J_AIP_ExifRational[AIP_EXIF_LONGITUDE_AND_LATITUDE_LEN];
    // The longitude reference for observation location direction of east or west longitude,
    // stored in ASCII format, (“E” (east longitude ) or “W” (west longitude).
    private J_AIP_ExifChar m_longitudeRef = new J_AIP_ExifChar();
    // Specify the longitude and store in Exif information for GPS
    private J_AIP_ExifRational m_longitude[] = new J_AIP_ExifRational[AIP_EXIF_LONGITUDE_AND_LATITUDE_LEN];
    // Specify the reference altitude
    private int m_altitudeRef;
    // The altitude of observation location expressed in meters.
    private J_AIP_ExifRational m_altitude = new J_AIP_ExifRational();
    // GPS time expressed in three parts: hh/mm/ss.
    private J_AIP_ExifRational m_timeStamp[] = new J_AIP_ExifRational[AIP_EXIF_GPS_TIMESTAMP_LEN];
    // The GPS satellites information measured when image data was created.
    private J_AIP_ExifChar m_satellites = new J_AIP_ExifChar();
    // The status of GPS receiver when image data was created
    private J_AIP_ExifChar m_status = new J_AIP_ExifChar();
    // The GPS measurement mode.
    private J_AIP_ExifChar m_measureMode = new J_AIP_ExifChar();
    // The information degree of precision used in measurement.
    // The measurement error, expressed in meters.
    private J_AIP_ExifRational m_dop = new J_AIP_ExifRational();
    // Unit of speed expression of ground speed (movement speed of GPS receiver)
    private J_AIP_ExifChar m_speedRef = new J_AIP_ExifChar();
    // The speed of the GPS receiver movement.
    private J_AIP_ExifRational m_speed = new J_AIP_ExifRational();
    // Reference for direction of GPS receiver. "T" for true and "M" for compass.
    private J_AIP_ExifChar m_trackRef = new J_AIP_ExifChar();
    // Records the direction of the movement of the observation point.
    private J_AIP_ExifRational m_track = new J_AIP_ExifRational();
    // Reference for the image direction when the image data was created. “T” for true and “M” for compass.
    private J_AIP_ExifChar m_imgDirectionRef = new J_AIP_ExifChar();
    //  The recording of the actual direction of the observation point
    // (direction of the optical axis of the camera lens) at the moment of creating image data
    private J_AIP_ExifRational m_imgDirection = new J_AIP_ExifRational();
    // A symbol of the geographic data
    private J_AIP_ExifChar m_mapDatum = new J_AIP_ExifChar();
    // The latitude reference for the latitude of the measure point of north or south latitude,
    // stored in ASCII format. (“N” (north latitude) or “S” (south latitude))
    private J_AIP_ExifChar m_destLatitudeRef = new J_AIP_ExifChar();
    // Latitude to measure point
    private J_AIP_ExifRational m_destLatitude[] = new J_AIP_ExifRational[AIP_EXIF_LONGITUDE_AND_LATITUDE_LEN];
    // The longitude reference for the longitude of the measure point of east or west longitude,
    // stored in ASCII format. (“E” (east longitude ) or “W” (west longitude))
    private J_AIP_ExifChar m_destLongitudeRef = new J_AIP_ExifChar();
    // Longitude to measure point
    private J_AIP_ExifRational m_destLongitude[] = new J_AIP_ExifRational[AIP_EXIF_LONGITUDE_AND_LATITUDE_LEN];
    // The reference for the azimuth of measurement point, designating “T” for reference bearing and “M” for magnetic bearing
    private J_AIP_ExifChar m_destBearingRef = new J_AIP_ExifChar();
    // The azimuth from observation point to measurement point.
    private J_AIP_ExifRational m_destBearing = new J_AIP_ExifRational();
    // Specify the unit for distance from the observation point to a measurement point
    private J_AIP_ExifChar m_destDistanceRef = new J_AIP_ExifChar();
    // The distance from the observation point to the measurement point.
    private J_AIP_ExifRational m_destDistance = new J_AIP_ExifRational();
    // Method of positioning : The name of the method of GPS
    private J_AIP_ExifUnsignedChar m_processingMethod = new J_AIP_ExifUnsignedChar();
    // Name of the GPS area. The GPS area name is recorded.
    private J_AIP_ExifUnsignedChar m_areaInformation = new J_AIP_ExifUnsignedChar();
    // Date and time information relative to Coordinated Universal Time (UTC)
    private J_AIP_ExifChar m_dateStamp = new J_AIP_ExifChar();
    // Indicates whether differential correction is applied to the GPS receiver.
    private int m_differential;
    // The horizontal positioning errors in meters.
    private J_AIP_ExifRational m_hPositioningError = new J_AIP_ExifRational();

    /**
     * Each coordinate and time-stamp array gets its own new element in every slot, so the array
     * getters and setters can copy every index without meeting a null slot. Both enum-backed codes
     * start at 0, and that 0 goes through fromCode like any value set later.
     */
    public J_AIP_Exif_GPS() {
        m_altitudeRef = 0;
        m_differential = 0;
        for (int i = 0; i < m_latitude.length; i++) {
            m_latitude[i] = new J_AIP_ExifRational();
        }
        for (int i = 0; i < m_longitude.length; i++) {
            m_longitude[i] = new J_AIP_ExifRational();
        }
        for (int i = 0; i < m_destLatitude.length; i++) {
            m_destLatitude[i] = new J_AIP_ExifRational();
        }
        for (int i = 0; i < m_destLongitude.length; i++) {
            m_destLongitude[i] = new J_AIP_ExifRational();
        }
        for (int i = 0; i < m_timeStamp.length; i++) {
            m_timeStamp[i] = new J_AIP_ExifRational();
        }
    }

    /**
     * Returns null once the field has been set to null. Otherwise it returns a new object built
     * from the stored one, never the stored reference. Every single-value getter below follows the
     * same rule.
     */
    public J_AIP_ExifUnsignedChar getVersionId() {
        if (m_versionID == null) {
            return null;
        }
        return new J_AIP_ExifUnsignedChar(m_versionID);
    }

    /**
     * Null is accepted and stored as is, and the getter then returns null. A non-null argument is
     * wrapped in a new object, so the caller's instance is not kept. Every single-value setter
     * below works the same way.
     */
    public void setVersionId(J_AIP_ExifUnsignedChar aipeuc) {
        this.m_versionID = aipeuc == null ? null : new J_AIP_ExifUnsignedChar(aipeuc);
    }

    public J_AIP_ExifChar getLatitudeRef() {
        if (m_latitudeRef == null) {
            return null;
        }
        return new J_AIP_ExifChar(m_latitudeRef);
    }

    public void setLatitudeRef(J_AIP_ExifChar aipec) {
        this.m_latitudeRef = aipec == null ? null : new J_AIP_ExifChar(aipec);
    }

    /**
     * Always returns a new array of length 3, with degrees, minutes and seconds at indices 0, 1
     * and 2, each a new object. Writing into it leaves this instance unchanged. North or south is
     * held apart in m_latitudeRef.
     */
    public J_AIP_ExifRational[] getLatitude() {
        J_AIP_ExifRational[] jaipers = new J_AIP_ExifRational[m_latitude.length];
        for (int i = 0; i < m_latitude.length; i++) {
            jaipers[i] = new J_AIP_ExifRational(m_latitude[i]);
        }
        return jaipers;
    }

    /**
     * Reads exactly indices 0 to 2. A null array throws NullPointerException and extra elements
     * are ignored. A shorter array throws ArrayIndexOutOfBoundsException only after the earlier
     * slots are replaced. For example, a two-element array updates degrees and minutes, then fails
     * on seconds.
     */
    public void setLatitude(J_AIP_ExifRational[] aipers) {
        for(int i = 0; i < m_latitude.length; i++) {
            this.m_latitude[i] = new J_AIP_ExifRational(aipers[i]);
        }
    }

    public J_AIP_ExifChar getLongitudeRef() {
        if (m_longitudeRef == null) {
            return null;
        }
        return new J_AIP_ExifChar(m_longitudeRef);
    }

    public void setLongitudeRef(J_AIP_ExifChar aipec) {
        this.m_longitudeRef = aipec == null ? null : new J_AIP_ExifChar(aipec);
    }

    /**
     * Same copy rule as getLatitude. East or west is held apart in m_longitudeRef.
     */
    public J_AIP_ExifRational[] getLongitude() {
        J_AIP_ExifRational[] jaipers = new J_AIP_ExifRational[m_longitude.length];
        for (int i = 0; i < m_longitude.length; i++) {
            jaipers[i] = new J_AIP_ExifRational(m_longitude[i]);
        }
        return jaipers;
    }

    /**
     * Same three-element rule as setLatitude. A short array leaves its first slots replaced before
     * it throws.
     */
    public void setLongitude(J_AIP_ExifRational[] aipers) {
        for(int i = 0; i < m_longitude.length; i++) {
            this.m_longitude[i] = new J_AIP_ExifRational(aipers[i]);
        }
    }

    /**
     * The reference is kept as a raw int code and turned back into the enum on every call.
     */
    public J_AIP_EXIF_GPSALTITUDEREF getAltitudeRef() {
        return J_AIP_EXIF_GPSALTITUDEREF.fromCode(m_altitudeRef);
    }

    /**
     * A null argument throws NullPointerException before the field changes. So, unlike the
     * object-valued fields, this one can never be cleared to null.
     */
    public void setAltitudeRef(J_AIP_EXIF_GPSALTITUDEREF aip_exif_gpsaltituderef) {
        this.m_altitudeRef = aip_exif_gpsaltituderef.getCode();
    }

    public J_AIP_ExifRational getAltitude() {
        if (m_altitude == null) {
            return null;
        }
        return new J_AIP_ExifRational(m_altitude);
    }

    public void setAltitude(J_AIP_ExifRational aipers) {
        this.m_altitude = aipers == null ? null : new J_AIP_ExifRational(aipers);
    }

    /**
     * Index 0 holds hours, 1 minutes and 2 seconds. A new array is built on every call.
     */
    public J_AIP_ExifRational[] getTimeStamp() {
        J_AIP_ExifRational[] jaipers = new J_AIP_ExifRational[m_timeStamp.length];
        for (int i = 0; i < m_timeStamp.length; i++) {
            jaipers[i] = new J_AIP_ExifRational(m_timeStamp[i]);
        }
        return jaipers;
    }

    /**
     * Same three-element rule as setLatitude: only the first three entries are used, and a null or
     * shorter array throws.
     */
    public void setTimeStamp(J_AIP_ExifRational[] aipers) {
        for(int i = 0; i < m_timeStamp.length; i++) {
            this.m_timeStamp[i] = new J_AIP_ExifRational(aipers[i]);
        }
    }

    public J_AIP_ExifChar getSatellites() {
        if (m_satellites == null) {
            return null;
        }
        return new J_AIP_ExifChar(m_satellites);
    }

    public void setSatellites(J_AIP_ExifChar aipec) {
        this.m_satellites = aipec == null ? null : new J_AIP_ExifChar(aipec);
    }

    public J_AIP_ExifChar getStatus() {
        if (m_status == null) {
            return null;
        }
        return new J_AIP_ExifChar(m_status);
    }

    public void setStatus(J_AIP_ExifChar aipec) {
        this.m_status = aipec == null ? null : new J_AIP_ExifChar(aipec);
    }

    public J_AIP_ExifChar getMeasureMode() {
        if (m_measureMode == null) {
            return null;
        }
        return new J_AIP_ExifChar(m_measureMode);
    }

    public void setMeasureMode(J_AIP_ExifChar aipec) {
        this.m_measureMode = aipec == null ? null : new J_AIP_ExifChar(aipec);
    }

    public J_AIP_ExifRational getDop() {
        if (m_dop == null) {
            return null;
        }
        return new J_AIP_ExifRational(m_dop);
    }

    public void setDop(J_AIP_ExifRational aipers) {
        this.m_dop = aipers == null ? null : new J_AIP_ExifRational(aipers);
    }

    public J_AIP_ExifChar getSpeedRef() {
       if (m_speedRef == null) {
           return null;
       }
       return new J_AIP_ExifChar(m_speedRef);
    }

    public void setSpeedRef(J_AIP_ExifChar aipec) {
        this.m_speedRef = aipec == null ? null : new J_AIP_ExifChar(aipec);
    }

    public J_AIP_ExifRational getSpeed() {
        if (m_speed == null) {
            return null;
        }
        return new J_AIP_ExifRational(m_speed);
    }

    public void setSpeed(J_AIP_ExifRational aipers) {
        this.m_speed = aipers == null ? null : new J_AIP_ExifRational(aipers);
    }

    public J_AIP_ExifChar getTrackRef() {
        if (m_trackRef == null) {
            return null;
        }
        return new J_AIP_ExifChar(m_trackRef);
    }

    public void setTrackRef(J_AIP_ExifChar aipec) {
        this.m_trackRef = aipec == null ? null : new J_AIP_ExifChar(aipec);
    }

    public J_AIP_ExifRational getTrack() {
        if (m_track == null) {
            return null;
        }
        return new J_AIP_ExifRational(m_track);
    }

    public void setTrack(J_AIP_ExifRational aipers) {
        this.m_track = aipers == null ? null : new J_AIP_ExifRational(aipers);
    }

    public J_AIP_ExifChar getImgDirectionRef() {
        if (m_imgDirectionRef == null) {
            return null;
        }
        return new J_AIP_ExifChar(m_imgDirectionRef);
    }

    public void setImgDirectionRef(J_AIP_ExifChar aipec) {
        this.m_imgDirectionRef = aipec == null ? null : new J_AIP_ExifChar(aipec);
    }

    public J_AIP_ExifRational getImgDirection() {
        if (m_imgDirection == null) {
            return null;
        }
        return new J_AIP_ExifRational(m_imgDirection);
    }

    public void setImgDirection(J_AIP_ExifRational aipers) {
        this.m_imgDirection = aipers == null ? null : new J_AIP_ExifRational(aipers);
    }

    public J_AIP_ExifChar getMapDatum() {
        if (m_mapDatum == null) {
            return null;
        }
        return new J_AIP_ExifChar(m_mapDatum);
    }

    public void setMapDatum(J_AIP_ExifChar aipec) {
        this.m_mapDatum = aipec == null ? null : new J_AIP_ExifChar(aipec);
    }

    public J_AIP_ExifChar getDestlatitudeRef() {
        if (m_destLatitudeRef == null) {
            return null;
        }
        return new J_AIP_ExifChar(m_destLatitudeRef);
    }

    public void setDestlatitudeRef(J_AIP_ExifChar aipec) {
        this.m_destLatitudeRef = aipec == null ? null : new J_AIP_ExifChar(aipec);
    }

    /**
     * Describes the measure point, not the observation point. Same copy rule as getLatitude.
     */
    public J_AIP_ExifRational[] getDestLatitude() {
        J_AIP_ExifRational[] jaipers = new J_AIP_ExifRational[m_destLatitude.length];
        for (int i = 0; i < m_destLatitude.length; i++) {
            jaipers[i] = new J_AIP_ExifRational(m_destLatitude[i]);
        }
        return jaipers;
    }

    /**
     * Same three-element rule and partial update on a short array as setLatitude.
     */
    public void setDestLatitude(J_AIP_ExifRational[] aipers) {
        for(int i = 0; i < m_destLatitude.length; i++) {
            this.m_destLatitude[i] = new J_AIP_ExifRational(aipers[i]);
        }
    }

    public J_AIP_ExifChar getDestLongitudeRef() {
        if (m_destLongitudeRef == null) {
            return null;
        }
        return new J_AIP_ExifChar(m_destLongitudeRef);
    }

    public void setDestLongitudeRef(J_AIP_ExifChar aipec) {
        this.m_destLongitudeRef = aipec == null ? null : new J_AIP_ExifChar(aipec);
    }

    /**
     * Same copy rule as getLatitude. East or west is in m_destLongitudeRef.
     */
    public J_AIP_ExifRational[] getDestLongitude() {
        J_AIP_ExifRational[] jaipers = new J_AIP_ExifRational[m_destLongitude.length];
        for (int i = 0; i < m_destLongitude.length; i++) {
            jaipers[i] = new J_AIP_ExifRational(m_destLongitude[i]);
        }
        return jaipers;
    }

    /**
     * Same three-element rule and partial update on a short array as setLatitude.
     */
    public void setDestLongitude(J_AIP_ExifRational[] aipers) {
        for(int i = 0; i < m_destLongitude.length; i++) {
            this.m_destLongitude[i] = new J_AIP_ExifRational(aipers[i]);
        }
    }

    public J_AIP_ExifChar getDestBearingRef() {
        if (m_destBearingRef == null) {
            return null;
        }
        return new J_AIP_ExifChar(m_destBearingRef);
    }

    public void setDestBearingRef(J_AIP_ExifChar aipec) {
        this.m_destBearingRef = aipec == null ? null : new J_AIP_ExifChar(aipec);
    }

    public J_AIP_ExifRational getDestBearing() {
        if (m_destBearing == null) {
            return null;
        }
        return new J_AIP_ExifRational(m_destBearing);
    }

    public void setDestBearing(J_AIP_ExifRational aipers) {
        this.m_destBearing = aipers == null ? null : new J_AIP_ExifRational(aipers);
    }

    public J_AIP_ExifChar getDestDistanceRef() {
        if (m_destDistanceRef == null) {
            return null;
        }
        return new J_AIP_ExifChar(m_destDistanceRef);
    }

    public void setDestDistanceRef(J_AIP_ExifChar aipec) {
        this.m_destDistanceRef = aipec == null ? null : new J_AIP_ExifChar(aipec);
    }

    public J_AIP_ExifRational getDestDistance() {
        if (m_destDistance == null) {
            return null;
        }
        return new J_AIP_ExifRational(m_destDistance);
    }

    public void setDestDistance(J_AIP_ExifRational aipers) {
        this.m_destDistance = aipers == null ? null : new J_AIP_ExifRational(aipers);
    }

    /**
     * Held as unsigned chars, unlike the char reference fields. Same null and copy rule as
     * getVersionId.
     */
    public J_AIP_ExifUnsignedChar getProcessingMethod() {
        if (m_processingMethod == null) {
            return null;
        }
        return new J_AIP_ExifUnsignedChar(m_processingMethod);
    }

    public void setProcessingMethod(J_AIP_ExifUnsignedChar aipeuc) {
        this.m_processingMethod = aipeuc == null ? null : new J_AIP_ExifUnsignedChar(aipeuc);
    }

    public J_AIP_ExifUnsignedChar getAreaInformation() {
        if (m_areaInformation == null) {
            return null;
        }
        return new J_AIP_ExifUnsignedChar(m_areaInformation);
    }

    public void setAreaInformation(J_AIP_ExifUnsignedChar aipeuc) {
        this.m_areaInformation = aipeuc == null ? null : new J_AIP_ExifUnsignedChar(aipeuc);
    }

    /**
     * Holds the date only. The time of day is in the three-part m_timeStamp.
     */
    public J_AIP_ExifChar getDateStamp() {
        if (m_dateStamp == null) {
            return null;
        }
        return new J_AIP_ExifChar(m_dateStamp);
    }

    public void setDateStamp(J_AIP_ExifChar aipec) {
        this.m_dateStamp = aipec == null ? null : new J_AIP_ExifChar(aipec);
    }

    /**
     * The raw code is mapped through fromCode on every call, including the default 0 set by the
     * constructor.
     */
    public J_AIP_EXIF_GPSDIFFERENTIAL getDifferential() {
        return J_AIP_EXIF_GPSDIFFERENTIAL.fromCode(m_differential);
    }

    /**
     * A null argument throws NullPointerException and leaves the previous code in place.
     */
    public void setDifferential(J_AIP_EXIF_GPSDIFFERENTIAL aip_exif_gpsdifferential) {
        this.m_differential = aip_exif_gpsdifferential.getCode();
    }

    public J_AIP_ExifRational getHPositioningError() {
        if (m_hPositioningError == null) {
            return null;
        }
        return new J_AIP_ExifRational(m_hPositioningError);
    }

    public void setHPositioningError(J_AIP_ExifRational aipers) {
        this.m_hPositioningError = aipers == null ? null : new J_AIP_ExifRational(aipers);
    }

};
