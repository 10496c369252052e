package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IUserDAO;
import esac.archive.ehsa.persistence.model.User;

/**
 * DAO for User. Only the persistent class is defined here.
 */
public class UserDAOImpl extends AbstractHibernateDAOImpl implements
		IUserDAO {

	public Class <User> getPersistentClass() {
		return User.class;
	}

}
