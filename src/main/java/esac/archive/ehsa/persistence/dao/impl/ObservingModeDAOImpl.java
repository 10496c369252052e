package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IObservingModeDAO;
import esac.archive.ehsa.persistence.model.ObservingMode;

/**
 * DAO for ObservingMode. Only the persistent class is defined here.
 */
public class ObservingModeDAOImpl extends AbstractHibernateDAOImpl implements
		IObservingModeDAO {

	public Class <ObservingMode> getPersistentClass() {
		return ObservingMode.class;
	}

}
