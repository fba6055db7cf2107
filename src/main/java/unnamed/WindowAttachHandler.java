package unnamed;

/**
 * Receives the window attach and detach calls that WindowAttachListener forwards.
 */
interface WindowAttachHandler
{
	void handleWindowAttached();

	void handleWindowDetached();
}
