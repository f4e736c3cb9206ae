/*
 * Accepts file names that begin with the package name plus a hyphen and end in .apk. For package
 * app.demo, app.demo-base.apk passes and app.demo.apk does not.
 */
package app.splitinstall;

import java.io.File;
import java.io.FilenameFilter;

public final class SplitApkFilter implements FilenameFilter {
	public final String packageName;
	public SplitApkFilter(String packageName) {
		this.packageName = packageName;
	}
	@Override
	public final boolean accept(File dir, String name) {
		return name.startsWith(packageName+"-") && name.endsWith(".apk");
	}
}
