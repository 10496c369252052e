/*
 * Declares Observation lookups by string id or integer oid, an update over earlier versions of an
 * id, and counts and date-range selects.
 */
package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.Observation;

import java.util.Date;
import java.util.List;

/**
 * Observation DAO interface.
 *
 *
 */
public interface IObservationDAO extends IHibernateDAO{

    public Observation getEmptyObservation();

    /**
     * Returns a List because one observation id can match several rows, while the oid lookup below
     * returns a single Observation.
     */
    public List<Observation> queryObservationByObservationId(String observationId) throws Exception;

    public Observation queryObservationByObservationOid(Integer oid) throws Exception;

    public int updatePreviousVersionsToInactive(String observationId) throws Exception;
    /**
     * Returns Long values, not Observation rows, for the date range given.
     */
    public List<Long> SelectDistinctOdsIngestedByDate(Date fromDate, Date toDate) throws Exception;
    
    public int SelectCountActiveObservations() throws Exception;

    public int SelectCountAllObservations() throws Exception;
}
