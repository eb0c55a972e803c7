package com.elmedex.data.remote;

/**
 * Left from the project template that ApiModule still provides; nothing calls it.
 */
public interface HackerNewsService {
}
