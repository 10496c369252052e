package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;

/**
 * User DAO interface.
 *
 *
 */
public interface IUserDAO extends IHibernateDAO{

}
