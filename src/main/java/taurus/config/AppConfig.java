package taurus.config;

import taurus.constants.AppConstants;

/** The app's folders and names: the same values as {@link AppConstants}. */
public final class AppConfig {
	public static final String TEMP_DIR = AppConstants.TEMP_DIR;
	/**
	 * Unlike TEMP_DIR this is not final, so it can be reassigned at runtime.
	 */
	public static String COMPANY_NAME = AppConstants.COMPANY_NAME;
}
