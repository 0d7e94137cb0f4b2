package com.techyourchance.threadposter;

/**
 * Stand-in for ThreadPoster's BackgroundThreadPoster (com.techyourchance:threadposter, not served
 * here). The app only constructs one and never posts to it, so no member beyond the constructor
 * is needed.
 */
public class BackgroundThreadPoster {
}
