/*
 * Completes a pending task with the chunk file descriptor from a service reply when built with
 * kind 0. Any other kind only runs the base handling, which detaches the task from the service
 * connection and logs.
 */
package app.splitinstall;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import app.tasks.TaskSource;

public final class ChunkFileCallback extends ModuleCallback {
	public final int kind;
	public ChunkFileCallback(SplitManager manager, TaskSource taskSource, int kind) {
		super(manager, taskSource);
		this.kind = kind;
	}
	@Override
	public final void onGetChunkFileDescriptor(Bundle resultBundle, Bundle extras) {
		switch (kind) {
			case 0:
				// The base call runs first, so the task leaves the connection before its result is
				// set.
				super.onGetChunkFileDescriptor(resultBundle, extras);
				ParcelFileDescriptor fd = resultBundle.getParcelable("chunk_file_descriptor");
				taskSource.setResult(fd);
				break;
			default:
				super.onGetChunkFileDescriptor(resultBundle, extras);
				break;
		}
	}
}
