package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IAccessLogDAO;
import esac.archive.ehsa.persistence.model.AccessLog;

/**
 * DAO for AccessLog. Only the persistent class is defined here.
 */
public class AccessLogDAOImpl extends AbstractHibernateDAOImpl implements
		IAccessLogDAO {

	public Class <AccessLog> getPersistentClass() {
		return AccessLog.class;
	}

}
