/*
 * Mutable bean for one app entry: display name, icon, package name, two size values, first-install
 * and recent-use times, and a selection flag. Every field is set and read through plain accessors,
 * with no checks or derived values.
 */
package com.pelveria.wf.model;

import android.graphics.drawable.Drawable;

public class AppFileModel {

	private String name;
	
	private Drawable icon;
	
	private String pkg;
	
	/**
	 * No unit is fixed here; callers that sum cache and data must agree on one.
	 */
	private long cache;
	
	private long data;
	
	private long firstInstall;
	
	private long recentUse;
	
	/**
	 * Starts false, so a new entry is unselected until setSelect is called.
	 */
	private boolean select;

	public long getCache() {
		return cache;
	}

	public long getData() {
		return data;
	}

	public long getFirstInstall() {
		return firstInstall;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}

	public String getPkg() {
		return pkg;
	}

	public long getRecentUse() {
		return recentUse;
	}

	public boolean isSelect() {
		return select;
	}
	public void setCache(long cache) {
		this.cache = cache;
	}

	public void setData(long data) {
		this.data = data;
	}

	public void setFirstInstall(long firstInstall) {
		this.firstInstall = firstInstall;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPkg(String pkg) {
		this.pkg = pkg;
	}

	public void setRecentUse(long recentUse) {
		this.recentUse = recentUse;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
