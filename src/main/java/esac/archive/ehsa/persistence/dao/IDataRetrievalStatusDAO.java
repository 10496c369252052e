package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;

/**
 * Data retrieval status DAO interface.
 *
 *
 */
public interface IDataRetrievalStatusDAO extends IHibernateDAO{

}
