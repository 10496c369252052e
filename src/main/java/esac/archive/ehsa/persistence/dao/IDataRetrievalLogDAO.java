package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;

/**
 * Data retrieval log DAO interface.
 *
 *
 */
public interface IDataRetrievalLogDAO extends IHibernateDAO{

}
