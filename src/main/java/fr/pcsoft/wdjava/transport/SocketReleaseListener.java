package fr.pcsoft.wdjava.transport;

import fr.pcsoft.wdjava.core.application.ReleaseListener;

/**
 * A la libération de l'application, les connexions encore ouvertes sont fermées.
 */
class SocketReleaseListener extends ReleaseListener
{
	@Override
	public void onRelease()
	{
		SocketManager.closeAll();
	}
}
