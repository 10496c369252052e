package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IOriginDAO;
import esac.archive.ehsa.persistence.model.Origin;

/**
 * DAO for Origin. Only the persistent class is defined here.
 */
public class OriginDAOImpl extends AbstractHibernateDAOImpl implements
		IOriginDAO {

	public Class <Origin> getPersistentClass() {
		return Origin.class;
	}

}
