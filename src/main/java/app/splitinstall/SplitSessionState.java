/*
 * Immutable session record holding status, size, module name and path, with the module and session
 * id passed to its base.
 */
package app.splitinstall;

public final class SplitSessionState extends SessionStateBase {
	public final int status;

	public final long size;

	public final String moduleName;

	public final String path;

	public SplitSessionState(int sessionId, String module, int status, long size, String action, String intent) {
		super(module, sessionId);
		this.status = status;
		this.size = size;
		// The action and intent arguments are stored as moduleName and path.
		moduleName = action;
		path = intent;
	}
}
