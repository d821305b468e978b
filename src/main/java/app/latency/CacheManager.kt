package app.latency

/** The config repository's cache manager. */
class CacheManager
