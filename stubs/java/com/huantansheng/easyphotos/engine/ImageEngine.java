// Stand-in for EasyPhotos' ImageEngine (library not served here). The stand-in album shows no
// thumbnails of its own (Android's picker does), so it asks nothing of the engine.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
