package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IQueryLogDAO;
import esac.archive.ehsa.persistence.model.QueryLog;

/**
 * DAO for QueryLog. Only the persistent class is defined here.
 */
public class QueryLogDAOImpl extends AbstractHibernateDAOImpl implements
		IQueryLogDAO {

	public Class <QueryLog> getPersistentClass() {
		return QueryLog.class;
	}

}
