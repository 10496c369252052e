package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;

/**
 * Origin DAO interface.
 *
 *
 */
public interface IOriginDAO extends IHibernateDAO{

}
