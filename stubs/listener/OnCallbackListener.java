// Stand-in for the picture picker's one-value callback.
package listener;

public interface OnCallbackListener<T> {
    void onCall(T data);
}
