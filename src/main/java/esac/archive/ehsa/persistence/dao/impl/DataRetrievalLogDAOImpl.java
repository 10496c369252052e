package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IDataRetrievalLogDAO;
import esac.archive.ehsa.persistence.model.DataRetrievalLog;

/**
 * DAO for DataRetrievalLog. Only the persistent class is defined here.
 */
public class DataRetrievalLogDAOImpl extends AbstractHibernateDAOImpl implements
		IDataRetrievalLogDAO {

	public Class <DataRetrievalLog> getPersistentClass() {
		return DataRetrievalLog.class;
	}

}
