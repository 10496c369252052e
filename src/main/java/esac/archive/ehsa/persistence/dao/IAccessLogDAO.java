package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;

/**
 * Access log DAO interface.
 *
 *
 */
public interface IAccessLogDAO extends IHibernateDAO{

}
