/*
 * Declares the Instrument data access contract: the inherited Hibernate DAO operations plus a
 * lookup by name.
 */
package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;
import esac.archive.ehsa.persistence.model.Instrument;

/**
 * Instrument DAO interface.
 *
 *
 */
public interface IInstrumentDAO extends IHibernateDAO{

    public Instrument queryInstrumentByName(String name) throws Exception;

}
