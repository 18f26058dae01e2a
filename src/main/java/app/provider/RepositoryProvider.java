package app.provider;

import L5.g_2;

/**
 * Hands the publication repository out as g_2.
 */
public interface RepositoryProvider {
    g_2 getPublicationRepository();
}
