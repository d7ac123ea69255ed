// Stand-in for OkGo 3.x (com.lzy.okgo.cache.CacheMode), which no registry serves.
// Only the mode the app uses exists: NO_CACHE, every request goes to the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
