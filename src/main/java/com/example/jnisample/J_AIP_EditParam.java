/*
 * Mutable holder for a trim rectangle, a resize setting and an integer rotation, stored as given
 * without validation.
 */
package com.example.jnisample;

public class J_AIP_EditParam {
	private J_AIP_Rect m_trim;
	private J_AIP_Resize m_resize;
	/**
	 * Starts at 0, while trim and resize start as null.
	 */
	private int m_rotation;
	
	public J_AIP_Rect getTrim()
	{
		return this.m_trim;
	}
	
	public void setTrim(J_AIP_Rect rect)
	{
		this.m_trim = rect;
	}
	
	public J_AIP_Resize getResize()
	{
		return this.m_resize;
	}
	
	public void setResize(J_AIP_Resize size)
	{
		this.m_resize = size;
	}
	
	public int getRotation()
	{
		return this.m_rotation;
	}
	
	public void setRotation(int rotation)
	{
		this.m_rotation = rotation;
	}
}
