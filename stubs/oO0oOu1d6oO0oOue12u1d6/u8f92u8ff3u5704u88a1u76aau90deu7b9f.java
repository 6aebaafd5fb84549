// Stand-in for the picture picker's result listener.
package oO0oOu1d6oO0oOue12u1d6;

import java.util.ArrayList;

public interface u8f92u8ff3u5704u88a1u76aau90deu7b9f<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
