/*
 * Declares VActiveObservation lookups that each return one record rather than a list: by
 * observation id, or by observation id together with instrument name. Both declare checked
 * Exception.
 */
package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.VActiveObservation;

/**
 * VActiveObservation DAO interface.
 *
 *
 */
public interface IVActiveObservationDAO extends IHibernateDAO{

    public VActiveObservation getEmptyVActiveObservation();

    public VActiveObservation queryVActiveObservationByObservationId(String observationId) throws Exception;

    public VActiveObservation queryVActiveObservationByObservationIdAndInstrument(String observationId, String instrumentName) throws Exception;

}
