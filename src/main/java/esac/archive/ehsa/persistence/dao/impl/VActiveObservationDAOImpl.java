/*
 * Looks up the active-observation view through Hibernate criteria queries, by observation id alone
 * or by observation id plus instrument name. The instrument name is first turned into its
 * Instrument entity through the instrument DAO, which is fetched from the shared DAO service
 * provider. Both lookups reject null input, return null when no row matches, return the row when
 * exactly one matches, and throw when more than one matches. The criteria run through the
 * inherited executeCriteriaQuery, and the class they target comes from getPersistentClass.
 */
package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.DAOServiceProvider;
import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.IEhsaDAOService;
import esac.archive.ehsa.persistence.dao.IInstrumentDAO;
import esac.archive.ehsa.persistence.dao.IVActiveObservationDAO;
import esac.archive.ehsa.persistence.model.Instrument;
import esac.archive.ehsa.persistence.model.VActiveObservation;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class VActiveObservationDAOImpl extends AbstractHibernateDAOImpl
        implements IVActiveObservationDAO {

    private static Log log = LogFactory.getLog(VActiveObservationDAOImpl.class);

    /**
     * The criteria in both lookups are built for the class returned here, so changing it changes
     * what every query in this DAO selects.
     */
    public final Class getPersistentClass() {
        return VActiveObservation.class;
    }

    /**
     * Only builds a new, unsaved instance; nothing is read from or written to the database.
     */
    public final VActiveObservation getEmptyVActiveObservation() {
        log.debug("Into VActiveObservationDAOImpl.getEmptyVActiveObservation");
        return new VActiveObservation();
    }

@SuppressWarnings("unchecked")
public final VActiveObservation queryVActiveObservationByObservationId(
        String observationId) throws Exception {
    log.debug("Into VActiveObservationDAOImpl.queryVActiveObservationByObservationId("
            + observationId + ")");
    // Null is rejected before any criteria are built; the message then embeds the literal text
    // "null".
    if (observationId == null) {
        throw new IllegalArgumentException(
                "VActiveObservationDAOImpl.queryVActiveObservationByObservationId ("
                        + observationId
                        + " does not accept [null] values as input");
    }
    DetachedCriteria criteria = DetachedCriteria
            .forClass(getPersistentClass());

    // Matches on the mapped property name observationId, not on a column name.
    criteria.add(Restrictions.eq("observationId", observationId));
    List vActiveObservationList = this.executeCriteriaQuery(criteria);
    // Both a null result and an empty list fall through to the null return at the end.
    if (vActiveObservationList != null
            && vActiveObservationList.size() != 0) {
        // A duplicate id is treated as an error rather than picking one row; for example, two
        // matching rows throw a plain Exception naming the id.
        if (vActiveObservationList.size() > 1) {
            throw new Exception(
                    "More than 1 result found for queryVActiveObservationByObservationId("
                            + observationId + ")");
        }
        return (VActiveObservation) vActiveObservationList.get(0);
    }
    return null;
}

public final VActiveObservation queryVActiveObservationByObservationIdAndInstrument(
        String observationId, String instrument) throws Exception {
    log.debug("Into VActiveObservationDAOImpl.queryVActiveObservationByObservationIdAndInstrument("
            + observationId + ", " + instrument + ")");
    // Both arguments must be non-null; if either is null, the else branch throws
    // IllegalArgumentException after the debug line has already been logged.
    if (observationId != null && instrument != null) {
        // The cast requires the provider's DAO service to implement IEhsaDAOService; any other
        // implementation fails here with ClassCastException.
        IInstrumentDAO ins = ((IEhsaDAOService) DAOServiceProvider.getDaoService())
                .getInstrumentDAO();
        Instrument instr = ins.queryInstrumentByName(instrument);

        DetachedCriteria criteria = DetachedCriteria.forClass(getPersistentClass());

        criteria.add(Restrictions.eq("observationId", observationId));
        // The instrument restriction compares the association against the entity loaded just
        // above, not against the name string.
        criteria.add(Restrictions.eq("instrument", instr));
        List vActiveObservationList = this.executeCriteriaQuery(criteria);
        // Same outcome rules as the single-key lookup: none gives null, more than one throws,
        // exactly one is returned.
        if (vActiveObservationList == null
                || vActiveObservationList.size() == 0) {
            return null;
        } else if (vActiveObservationList.size() > 1) {
            throw new Exception(
                    "More than 1 result found for queryVActiveObservationByObservationIdAndInstrument("
                            + observationId + ")");
        } else {
            return (VActiveObservation) vActiveObservationList.get(0);
        }
    } else {
        throw new IllegalArgumentException(
                "VActiveObservationDAOImpl.queryVActiveObservationByObservationIdAndInstrument ("
                        + observationId + ", " + instrument + "does not accept [null] values as input");
    }
}
}
