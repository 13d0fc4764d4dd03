/*
 * Holds fixed build constants: application id, release build type with debugging off, and version
 * code and name.
 */
package app.config;

public final class BuildInfo {

	public static final String APPLICATION_ID = "com.zentetro.unlimitedy.master";
	public static final String BUILD_TYPE = "release";
	public static final boolean DEBUG = false;
	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "1.0";
}
