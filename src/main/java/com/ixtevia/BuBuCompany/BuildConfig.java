package com.ixtevia.BuBuCompany;

public final class BuildConfig {
	public static final boolean DEBUG = true;
}
