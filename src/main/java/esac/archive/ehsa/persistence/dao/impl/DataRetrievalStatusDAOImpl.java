package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IDataRetrievalStatusDAO;
import esac.archive.ehsa.persistence.model.DataRetrievalStatus;

/**
 * DAO for DataRetrievalStatus. Only the persistent class is defined here.
 */
public class DataRetrievalStatusDAOImpl extends AbstractHibernateDAOImpl implements
		IDataRetrievalStatusDAO {

	public Class <DataRetrievalStatus> getPersistentClass() {
		return DataRetrievalStatus.class;
	}

}
