/*
 * Handles service replies for one pending task: each reply first removes the task from the
 * connection tracking it, then logs the event. Errors fail the task with an ErrorCodeException
 * built from the reply's error code. Other replies only log here, and subclasses such as
 * ChunkFileCallback set results.
 */
package app.splitinstall;

import android.os.Bundle;

import java.util.ArrayList;

import app.internal.ServiceCallback;
import app.tasks.TaskSource;

public class ModuleCallback extends ServiceCallback {
	public final SplitManager manager;
	public final TaskSource taskSource;

	public ModuleCallback(SplitManager manager, TaskSource taskSource) {
		this.manager = manager;
		this.taskSource = taskSource;
	}

	@Override
	public void onError2(Bundle params) {
		// The task is removed before it is failed, so the connection holds no task that is already
		// complete.
		manager.serviceConnection.removeTask(taskSource);
		int errorCode = params.getInt("error_code");
		SplitManager.logger.error("onError(%d)", errorCode);
		taskSource.setException(new ErrorCodeException(errorCode));
	}

	@Override
	public void onGetChunkFileDescriptor(Bundle resultBundle, Bundle extras) {
		manager.serviceConnection.removeTask(taskSource);
		SplitManager.logger.info("onGetChunkFileDescriptor");
	}

	@Override
	public void onGetSessionStates(ArrayList<Bundle> sessionStates) {
		manager.serviceConnection.removeTask(taskSource);
		SplitManager.logger.info("onGetSessionStates");
	}

	@Override
	public void onKeepAlive2(Bundle keepAlive, Bundle extras) {
		// Keep-alive replies are tracked on the keep-alive connection, not the main service
		// connection.
		manager.keepAliveConnection.removeTask(taskSource);
		SplitManager.logger.info("onKeepAlive(%b)", keepAlive.getBoolean("keep_alive"));
	}
}
