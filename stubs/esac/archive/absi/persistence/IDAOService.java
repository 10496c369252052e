// Stand-in for ESAC's absi library, which no registry serves: only the members this project calls.
package esac.archive.absi.persistence;

/**
 * Marker for a service that hands out DAOs.
 */
public interface IDAOService {
}
