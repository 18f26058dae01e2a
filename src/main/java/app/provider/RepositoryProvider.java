package app.provider;

import app.media.repository.PublicationRepository;

/**
 * Hands the publication repository out.
 */
public interface RepositoryProvider {
    PublicationRepository getPublicationRepository();
}
