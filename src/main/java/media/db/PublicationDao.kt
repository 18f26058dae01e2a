/*
 * Declares the publication operations: all publications as a Flow of lists, a nullable lookup by
 * id, insert, delete, and setting one publication's last-visited date.
 */
package media.db

import androidx.room.Dao
import com.galdevia.moremedia.models.Publication
import kotlinx.coroutines.flow.Flow

/** Room DAO of the Publication table; the queries are in dao.PublicationDaoImpl. */
@Dao
interface PublicationDao {
    fun getAll(): Flow<List<Publication>>

    suspend fun findById(id: String): Publication?

    suspend fun insert(publication: Publication)

    suspend fun delete(publication: Publication)

    suspend fun updateLastVisitedDate(id: String, date: Long)
}
