/*
 * Single-method callback that receives a URI as a String.
 */
package app.ipc;

public interface ContentChangeListener {

	public void onContentChangedByOuterProcess(String uri);
}
