// Stand-in for the ad SDK's bridge type (a call with an id, a value set and a result type).
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int id, ValueSet params, Class<T> type);

    ValueSet values();
}
