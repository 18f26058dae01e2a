package app.media.repository;

import com.galdevia.moremedia.models.Publication;

import L5.d_2;

/**
 * Every method except observePublications takes a trailing continuation argument and returns
 * Object.
 */
public interface PublicationRepository {
    k6.d_2 observePublications();

    Object fetchPublicationByName(String name, d_2 continuation);

    Object fetchPublicationById(String id, d_2 continuation);

    Object savePublication(Publication publication, d_2 continuation);

    Object deletePublication(Publication publication, d_2 continuation);
}
