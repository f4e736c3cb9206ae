/*
 * Supplies a new binder on each get call: a ChunkCallbackBinder for kind 0 and a
 * SessionCallbackBinder for any other kind.
 */
package app.splitinstall;

import app.internal.InstanceProvider;

public final class ServiceFactory implements InstanceProvider {
	@Override
	public final Object get() {
		switch (kind) {
			case 0:
				return new ChunkCallbackBinder();
			default:
				return new SessionCallbackBinder();
		}
	}

	public final int kind;
	public ServiceFactory(int kind) {
		this.kind = kind;
	}
}
