/*
 * Module callback with no overrides, so every reply gets the base ModuleCallback handling.
 */
package app.splitinstall;

import app.tasks.TaskSource;

public final class DefaultModuleCallback extends ModuleCallback {
	public DefaultModuleCallback(SplitManager manager, TaskSource taskSource) {
		super(manager, taskSource);
	}
}
