/*
 * Captures a session id and module name at construction and passes them to the owner's
 * notifyModuleCompleted when run, so the call can be handed to an executor or thread.
 */
package app.splitinstall;

import app.common.ServiceCallException;

// Runs the owner's module-completed notification and logs a failure.
public final class CompletionNotifier implements Runnable {
	public final ModuleCompletionHandler owner;
	public final int sessionId;
	public final String moduleName;
	public CompletionNotifier(ModuleCompletionHandler owner, int sessionId, String moduleName) {
		this.owner = owner;
		this.sessionId = sessionId;
		this.moduleName = moduleName;
	}
	@Override
	public final void run() {
		ModuleCompletionHandler owner = this.owner;
		int sessionId = this.sessionId;
		String moduleName = this.moduleName;
		// A failure is only logged, so run never lets ServiceCallException reach whoever executes
		// it.
		try {
			owner.notifyModuleCompleted(sessionId, moduleName);
		}
		catch (ServiceCallException ex) {
			ModuleCompletionHandler.logger.warning("notifyModuleCompleted failed", ex);
		}
	}
}
