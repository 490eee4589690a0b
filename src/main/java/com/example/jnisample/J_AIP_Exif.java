/*
 * Holds a fixed set of image metadata values, each kept in a small typed wrapper (unsigned
 * integer, rational, signed rational, character text, date-time text, sub-second text, byte array,
 * subject area), plus one primitive boolean. Every wrapper field starts as its own instance from
 * that type's no-argument constructor, so each getter returns non-null until its setter is given
 * null. Each accessor pair follows one pattern: the setter stores a new wrapper built from the
 * argument through the type's one-argument constructor, and the getter returns another new wrapper
 * built from the stored one. The fields are independent of each other, so no call order is
 * required and no method reads any field but its own.
 */
package com.example.jnisample;

/**
 * No constructor is declared, so the implicit no-argument one runs the field initializers below
 * and leaves m_isFcd false; the fields can be reached only through the accessor pairs.
 */
public class J_AIP_Exif {
    /**
     * Each initializer creates a distinct wrapper, so two J_AIP_Exif objects never share a field
     * instance through construction, and the getter-and-setter copying keeps it that way
     * afterwards.
     */
    private J_AIP_ExifUnsignedInt m_imageWidth = new J_AIP_ExifUnsignedInt ();
    private J_AIP_ExifUnsignedInt m_imageLength = new J_AIP_ExifUnsignedInt ();
    private J_AIP_ExifChar m_imageDescription = new J_AIP_ExifChar ();
    private J_AIP_ExifChar m_make = new J_AIP_ExifChar ();
    private J_AIP_ExifChar m_model = new J_AIP_ExifChar ();
    private J_AIP_ExifChar m_software = new J_AIP_ExifChar ();
    private J_AIP_ExifUnsignedInt m_orientation = new J_AIP_ExifUnsignedInt ();
    /**
     * The three timestamp fields use J_AIP_ExifChar_DATETIME rather than the plain J_AIP_ExifChar
     * used for description, make, model and software, so setDateTime, setDateTimeOriginal and
     * setDateTimeDigitized accept only that type, and their getters return only that type.
     */
    private J_AIP_ExifChar_DATETIME m_dateTime = new J_AIP_ExifChar_DATETIME ();
    private J_AIP_ExifRational m_exposureTime = new J_AIP_ExifRational ();
    private J_AIP_ExifRational m_fNumber = new J_AIP_ExifRational ();
    private J_AIP_ExifUnsignedInt m_photographicSensitivity = new J_AIP_ExifUnsignedInt ();
    private J_AIP_ExifChar_DATETIME m_dateTimeOriginal = new J_AIP_ExifChar_DATETIME ();
    private J_AIP_ExifChar_DATETIME m_dateTimeDigitized = new J_AIP_ExifChar_DATETIME ();
    /**
     * Shutter speed, brightness and exposure bias use the signed rational wrapper, while the other
     * rational fields use the unsigned one; changing a field's type means changing its getter
     * return type, its setter parameter and both copy expressions together.
     */
    private J_AIP_ExifSRational m_shutterSpeedValue = new J_AIP_ExifSRational ();
    private J_AIP_ExifRational m_apertureValue = new J_AIP_ExifRational ();
    private J_AIP_ExifSRational m_brightnessValue = new J_AIP_ExifSRational ();
    private J_AIP_ExifSRational m_exposureBiasValue = new J_AIP_ExifSRational ();
    private J_AIP_ExifRational m_maxApertureValue = new J_AIP_ExifRational ();
    private J_AIP_ExifRational m_subjectDistance = new J_AIP_ExifRational ();
    private J_AIP_ExifUnsignedInt m_meteringMode = new J_AIP_ExifUnsignedInt ();
    private J_AIP_ExifUnsignedInt m_lightSource = new J_AIP_ExifUnsignedInt ();
    private J_AIP_ExifUnsignedInt m_flash = new J_AIP_ExifUnsignedInt ();
    private J_AIP_ExifRational m_focalLength = new J_AIP_ExifRational ();
    /**
     * Subject area has its own wrapper type and is copied on the way in and out just like the
     * scalar fields.
     */
    private J_AIP_ExifSubjectArea m_subjectArea = new J_AIP_ExifSubjectArea ();
    /**
     * Maker note and user comment are kept as byte-array wrappers; how much of the underlying
     * bytes a copy duplicates is decided by the J_AIP_ExifByteArray constructor, not by this
     * class.
     */
    private J_AIP_ExifByteArray m_makerNote = new J_AIP_ExifByteArray ();
    private J_AIP_ExifByteArray m_userComment = new J_AIP_ExifByteArray ();
    /**
     * The three sub-second fields have their own accessor pairs and are not linked in code to the
     * date-time fields; setting m_dateTime leaves m_subSecTime untouched, and the reverse also
     * holds.
     */
    private J_AIP_ExifChar_SUBSECTIME m_subSecTime = new J_AIP_ExifChar_SUBSECTIME ();
    private J_AIP_ExifChar_SUBSECTIME m_subSecTimeOriginal = new J_AIP_ExifChar_SUBSECTIME ();
    private J_AIP_ExifChar_SUBSECTIME m_subSecTimeDigitized = new J_AIP_ExifChar_SUBSECTIME ();
    private J_AIP_ExifRational m_focalPlaneXResolution = new J_AIP_ExifRational ();
    private J_AIP_ExifRational m_focalPlaneYResolution = new J_AIP_ExifRational ();
    private J_AIP_ExifUnsignedInt m_focalPlaneResolutionUnit = new J_AIP_ExifUnsignedInt ();
    private J_AIP_ExifUnsignedInt m_customRendered = new J_AIP_ExifUnsignedInt ();
    private J_AIP_ExifUnsignedInt m_exposureMode = new J_AIP_ExifUnsignedInt ();
    private J_AIP_ExifUnsignedInt m_whiteBalance = new J_AIP_ExifUnsignedInt ();
    private J_AIP_ExifRational m_digitalZoomRatio = new J_AIP_ExifRational ();
    private J_AIP_ExifUnsignedInt m_focalLengthIn35mmFilm = new J_AIP_ExifUnsignedInt ();
    private J_AIP_ExifUnsignedInt m_sceneCaptureType = new J_AIP_ExifUnsignedInt ();
    private J_AIP_ExifUnsignedInt m_contrast = new J_AIP_ExifUnsignedInt ();
    /**
     * The only primitive field, so it cannot be null, defaults to false, and its accessors pass
     * the value through without building any object.
     */
    private boolean m_isFcd;
    /**
     * The thumbnail fields are separate objects from the main-image ones; setOrientation never
     * touches m_thumb_Orientation, and neither setter changes the other's field.
     */
    private J_AIP_ExifUnsignedInt m_thumb_Orientation = new J_AIP_ExifUnsignedInt ();
    private J_AIP_ExifUnsignedInt m_thumb_YCbCrPositioning = new J_AIP_ExifUnsignedInt ();

    /**
     * The null check means a stored null is never handed to the copy constructor; for a non-null
     * field each call builds a new instance, so reassigning or editing the returned reference does
     * not change which object the field holds.
     */
    public J_AIP_ExifUnsignedInt getImageWidth () {

        return m_imageWidth == null ? null : new J_AIP_ExifUnsignedInt (m_imageWidth);
    }

    /**
     * A null argument clears the field, after which getImageWidth returns null; otherwise the
     * stored object is built from the argument rather than being the argument itself. For example,
     * after setImageWidth(w) and two getImageWidth calls there are three wrappers besides w: the
     * stored one and the two returned.
     */
    public void setImageWidth (J_AIP_ExifUnsignedInt param) {
        m_imageWidth = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }

    public J_AIP_ExifUnsignedInt getImageLength () {

        return m_imageLength == null ? null : new J_AIP_ExifUnsignedInt (m_imageLength);
    }

    public void setImageLength (J_AIP_ExifUnsignedInt param) {
        m_imageLength = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }

    /**
     * To store a changed description, pass the edited object back through setImageDescription,
     * which builds a new stored instance from it; editing only the returned object does not
     * replace the field.
     */
    public J_AIP_ExifChar getImageDescription () {

        return m_imageDescription == null ? null : new J_AIP_ExifChar (m_imageDescription);
    }

    public void setImageDescription (J_AIP_ExifChar param) {
        m_imageDescription = param == null ? null : new J_AIP_ExifChar (param);
    }

    public J_AIP_ExifChar getMake () {

        return m_make == null ? null : new J_AIP_ExifChar (m_make);
    }

    public void setMake (J_AIP_ExifChar param) {
        m_make = param == null ? null : new J_AIP_ExifChar (param);
    }

    public J_AIP_ExifChar getModel () {

        return m_model == null ? null : new J_AIP_ExifChar (m_model);
    }

    public void setModel (J_AIP_ExifChar param) {
        m_model = param == null ? null : new J_AIP_ExifChar (param);
    }

    public J_AIP_ExifChar getSoftware () {

        return m_software == null ? null : new J_AIP_ExifChar (m_software);
    }

    public void setSoftware (J_AIP_ExifChar param) {
        m_software = param == null ? null : new J_AIP_ExifChar (param);
    }

    public J_AIP_ExifUnsignedInt getOrientation () {

        return m_orientation == null ? null : new J_AIP_ExifUnsignedInt (m_orientation);
    }

    public void setOrientation (J_AIP_ExifUnsignedInt param) {
        m_orientation = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }

    /**
     * Two calls return different objects whenever the field is non-null, so comparing two results
     * with == is always false; any comparison has to go through whatever the wrapper type offers
     * for values.
     */
    public J_AIP_ExifChar_DATETIME getDateTime () {

        return m_dateTime == null ? null : new J_AIP_ExifChar_DATETIME (m_dateTime);
    }

    /**
     * Passing the object just returned by getDateTime is allowed and stores yet another new
     * instance, so a get-edit-set sequence never leaves the caller holding the stored reference.
     */
    public void setDateTime (J_AIP_ExifChar_DATETIME param) {
        m_dateTime = param == null ? null : new J_AIP_ExifChar_DATETIME (param);
    }

    public J_AIP_ExifRational getExposureTime () {

        return m_exposureTime == null ? null : new J_AIP_ExifRational (m_exposureTime);
    }

    public void setExposureTime (J_AIP_ExifRational param) {
        m_exposureTime = param == null ? null : new J_AIP_ExifRational (param);
    }

    public J_AIP_ExifRational getFNumber () {

        return m_fNumber == null ? null : new J_AIP_ExifRational (m_fNumber);
    }

    public void setFNumber (J_AIP_ExifRational param) {
        m_fNumber = param == null ? null : new J_AIP_ExifRational (param);
    }

    public J_AIP_ExifUnsignedInt getPhotographicSensitivity () {

        return m_photographicSensitivity == null ? null : new J_AIP_ExifUnsignedInt (m_photographicSensitivity);
    }

    public void setPhotographicSensitivity (J_AIP_ExifUnsignedInt param) {
        m_photographicSensitivity = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }

    public J_AIP_ExifChar_DATETIME getDateTimeOriginal () {

        return m_dateTimeOriginal == null ? null : new J_AIP_ExifChar_DATETIME (m_dateTimeOriginal);
    }

    public void setDateTimeOriginal (J_AIP_ExifChar_DATETIME param) {
        m_dateTimeOriginal = param == null ? null : new J_AIP_ExifChar_DATETIME (param);
    }

    public J_AIP_ExifChar_DATETIME getDateTimeDigitized () {

        return m_dateTimeDigitized == null ? null : new J_AIP_ExifChar_DATETIME (m_dateTimeDigitized);
    }

    public void setDateTimeDigitized (J_AIP_ExifChar_DATETIME param) {
        m_dateTimeDigitized = param == null ? null : new J_AIP_ExifChar_DATETIME (param);
    }

    /**
     * The signed rational getters follow the same null-or-copy rule; a null return means only that
     * the field was cleared by a null passed to setShutterSpeedValue.
     */
    public J_AIP_ExifSRational getShutterSpeedValue () {

        return m_shutterSpeedValue == null ? null : new J_AIP_ExifSRational (m_shutterSpeedValue);
    }

    /**
     * As with every setter here, there is no check of the value's contents; whatever the wrapper
     * holds is stored as given by its constructor.
     */
    public void setShutterSpeedValue (J_AIP_ExifSRational param) {
        m_shutterSpeedValue = param == null ? null : new J_AIP_ExifSRational (param);
    }

    public J_AIP_ExifRational getApertureValue () {

        return m_apertureValue == null ? null : new J_AIP_ExifRational (m_apertureValue);
    }

    public void setApertureValue (J_AIP_ExifRational param) {
        m_apertureValue = param == null ? null : new J_AIP_ExifRational (param);
    }

    public J_AIP_ExifSRational getBrightnessValue () {

        return m_brightnessValue == null ? null : new J_AIP_ExifSRational (m_brightnessValue);
    }

    public void setBrightnessValue (J_AIP_ExifSRational param) {
        m_brightnessValue = param == null ? null : new J_AIP_ExifSRational (param);
    }

    public J_AIP_ExifSRational getExposureBiasValue () {

        return m_exposureBiasValue == null ? null : new J_AIP_ExifSRational (m_exposureBiasValue);
    }

    public void setExposureBiasValue (J_AIP_ExifSRational param) {
        m_exposureBiasValue = param == null ? null : new J_AIP_ExifSRational (param);
    }

    public J_AIP_ExifRational getMaxApertureValue () {

        return m_maxApertureValue == null ? null : new J_AIP_ExifRational (m_maxApertureValue);
    }

    public void setMaxApertureValue (J_AIP_ExifRational param) {
        m_maxApertureValue = param == null ? null : new J_AIP_ExifRational (param);
    }

    public J_AIP_ExifRational getSubjectDistance () {

        return m_subjectDistance == null ? null : new J_AIP_ExifRational (m_subjectDistance);
    }

    public void setSubjectDistance (J_AIP_ExifRational param) {
        m_subjectDistance = param == null ? null : new J_AIP_ExifRational (param);
    }

    public J_AIP_ExifUnsignedInt getMeteringMode () {

        return m_meteringMode == null ? null : new J_AIP_ExifUnsignedInt (m_meteringMode);
    }

    public void setMeteringMode (J_AIP_ExifUnsignedInt param) {
        m_meteringMode = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }

    public J_AIP_ExifUnsignedInt getLightSource () {

        return m_lightSource == null ? null : new J_AIP_ExifUnsignedInt (m_lightSource);
    }

    public void setLightSource (J_AIP_ExifUnsignedInt param) {
        m_lightSource = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }

    public J_AIP_ExifUnsignedInt getFlash () {
        return m_flash == null ? null : new J_AIP_ExifUnsignedInt (m_flash);
    }

    public void setFlash (J_AIP_ExifUnsignedInt param) {
        m_flash = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }

    public J_AIP_ExifRational getFocalLength () {

        return m_focalLength == null ? null : new J_AIP_ExifRational (m_focalLength);
    }

    public void setFocalLength (J_AIP_ExifRational param) {
        m_focalLength = param == null ? null : new J_AIP_ExifRational (param);
    }

    /**
     * Returns null only after setSubjectArea(null); otherwise a new J_AIP_ExifSubjectArea built
     * from the stored one, so the caller can change it freely before handing it back.
     */
    public J_AIP_ExifSubjectArea getSubjectArea () {

        return m_subjectArea == null ? null : new J_AIP_ExifSubjectArea (m_subjectArea);
    }

    public void setSubjectArea (J_AIP_ExifSubjectArea param) {
        m_subjectArea = param == null ? null : new J_AIP_ExifSubjectArea (param);
    }

    /**
     * Each call allocates a new byte-array wrapper, so code that reads the maker note several
     * times should keep one result in a local rather than calling this repeatedly.
     */
    public J_AIP_ExifByteArray getMakerNote () {

        return m_makerNote == null ? null : new J_AIP_ExifByteArray (m_makerNote);
    }

    public void setMakerNote (J_AIP_ExifByteArray param) {
        m_makerNote = param == null ? null : new J_AIP_ExifByteArray (param);
    }

    public J_AIP_ExifByteArray getUserComment () {

        return m_userComment == null ? null : new J_AIP_ExifByteArray (m_userComment);
    }

    /**
     * A null argument clears the user comment the same way as the other setters; a later
     * getUserComment then returns null instead of a wrapper.
     */
    public void setUserComment (J_AIP_ExifByteArray param) {
        m_userComment = param == null ? null : new J_AIP_ExifByteArray (param);
    }

    /**
     * The sub-second getters, like the rest, never return the stored instance, so callers cannot
     * change m_subSecTime except through setSubSecTime.
     */
    public J_AIP_ExifChar_SUBSECTIME getSubSecTime () {

        return m_subSecTime == null ? null : new J_AIP_ExifChar_SUBSECTIME (m_subSecTime);
    }

    public void setSubSecTime (J_AIP_ExifChar_SUBSECTIME param) {
        m_subSecTime = param == null ? null : new J_AIP_ExifChar_SUBSECTIME (param);
    }

    public J_AIP_ExifChar_SUBSECTIME getSubSecTimeOriginal () {

        return m_subSecTimeOriginal == null ? null : new J_AIP_ExifChar_SUBSECTIME (m_subSecTimeOriginal);
    }

    public void setSubSecTimeOriginal (J_AIP_ExifChar_SUBSECTIME param) {
        m_subSecTimeOriginal = param == null ? null : new J_AIP_ExifChar_SUBSECTIME (param);
    }

    public J_AIP_ExifChar_SUBSECTIME getSubSecTimeDigitized () {

        return m_subSecTimeDigitized == null ? null : new J_AIP_ExifChar_SUBSECTIME (m_subSecTimeDigitized);
    }

    public void setSubSecTimeDigitized (J_AIP_ExifChar_SUBSECTIME param) {
        m_subSecTimeDigitized = param == null ? null : new J_AIP_ExifChar_SUBSECTIME (param);
    }

    /**
     * The focal-plane X and Y resolutions are separate rational fields; setting one leaves the
     * other and the resolution unit unchanged.
     */
    public J_AIP_ExifRational getFocalPlaneXResolution () {

        return m_focalPlaneXResolution == null ? null : new J_AIP_ExifRational (m_focalPlaneXResolution);
    }

    public void setFocalPlaneXResolution (J_AIP_ExifRational param) {
        m_focalPlaneXResolution = param == null ? null : new J_AIP_ExifRational (param);
    }

    public J_AIP_ExifRational getFocalPlaneYResolution () {

        return m_focalPlaneYResolution == null ? null : new J_AIP_ExifRational (m_focalPlaneYResolution);
    }

    public void setFocalPlaneYResolution (J_AIP_ExifRational param) {
        m_focalPlaneYResolution = param == null ? null : new J_AIP_ExifRational (param);
    }

    public J_AIP_ExifUnsignedInt getFocalPlaneResolutionUnit () {

        return m_focalPlaneResolutionUnit == null ? null : new J_AIP_ExifUnsignedInt (m_focalPlaneResolutionUnit);
    }

    public void setFocalPlaneResolutionUnit (J_AIP_ExifUnsignedInt param) {
        m_focalPlaneResolutionUnit = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }

    public J_AIP_ExifUnsignedInt getCustomRendered () {
        return m_customRendered == null ? null : new J_AIP_ExifUnsignedInt (m_customRendered);
    }

    public void setCustomRendered (J_AIP_ExifUnsignedInt param) {
        m_customRendered = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }

    public J_AIP_ExifUnsignedInt getExposureMode () {

        return m_exposureMode == null ? null : new J_AIP_ExifUnsignedInt (m_exposureMode);
    }

    public void setExposureMode (J_AIP_ExifUnsignedInt param) {
        m_exposureMode = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }

    public J_AIP_ExifUnsignedInt getWhiteBalance () {

        return m_whiteBalance == null ? null : new J_AIP_ExifUnsignedInt (m_whiteBalance);
    }

    public void setWhiteBalance (J_AIP_ExifUnsignedInt param) {
        m_whiteBalance = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }

    public J_AIP_ExifRational getDigitalZoomRatio () {

        return m_digitalZoomRatio == null ? null : new J_AIP_ExifRational (m_digitalZoomRatio);
    }

    public void setDigitalZoomRatio (J_AIP_ExifRational param) {
        m_digitalZoomRatio = param == null ? null : new J_AIP_ExifRational (param);
    }

    public J_AIP_ExifUnsignedInt getFocalLengthIn35mmFilm () {

        return m_focalLengthIn35mmFilm == null ? null : new J_AIP_ExifUnsignedInt (m_focalLengthIn35mmFilm);
    }

    public void setFocalLengthIn35mmFilm (J_AIP_ExifUnsignedInt param) {
        m_focalLengthIn35mmFilm = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }

    public J_AIP_ExifUnsignedInt getSceneCaptureType () {

        return m_sceneCaptureType == null ? null : new J_AIP_ExifUnsignedInt (m_sceneCaptureType);
    }

    public void setSceneCaptureType (J_AIP_ExifUnsignedInt param) {
        m_sceneCaptureType = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }

    public J_AIP_ExifUnsignedInt getContrast () {

        return m_contrast == null ? null : new J_AIP_ExifUnsignedInt (m_contrast);
    }

    public void setContrast (J_AIP_ExifUnsignedInt param) {
        m_contrast = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }

    /**
     * Returns the primitive directly, so there is no null case and no object is built.
     */
    public boolean getIsFcd () {
        return m_isFcd;
    }

    /**
     * Stores the value as given; a boolean is copied by value, so no copy constructor is needed as
     * it is for the wrapper fields.
     */
    public void setIsFcd (boolean param) {
        m_isFcd = param;
    }

    /**
     * Reads m_thumb_Orientation, the field written by setThumb_Orirentation, which is the only
     * setter for it.
     */
    public J_AIP_ExifUnsignedInt getThumb_Orientation () {

        return m_thumb_Orientation == null ? null : new J_AIP_ExifUnsignedInt (m_thumb_Orientation);
    }

    /**
     * Same null-or-copy rule as the other setters; this method and getThumb_Orientation are the
     * only code that touch m_thumb_Orientation.
     */
    public void setThumb_Orirentation (J_AIP_ExifUnsignedInt param) {
        m_thumb_Orientation = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }

    /**
     * Returns null only after setThumb_YCbCrPositioning(null); otherwise a new unsigned-integer
     * wrapper built from the stored one.
     */
    public J_AIP_ExifUnsignedInt getThumb_YCbCrPositioning () {

        return m_thumb_YCbCrPositioning == null ? null : new J_AIP_ExifUnsignedInt (m_thumb_YCbCrPositioning);
    }

    /**
     * A null argument clears the field, and a non-null one is stored as a new instance, so the
     * caller's object stays separate from the stored one.
     */
    public void setThumb_YCbCrPositioning (J_AIP_ExifUnsignedInt param) {
        m_thumb_YCbCrPositioning = param == null ? null : new J_AIP_ExifUnsignedInt (param);
    }
}
