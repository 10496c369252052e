package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IStatsGroupDAO;
import esac.archive.ehsa.persistence.model.StatsGroup;

/**
 * DAO for StatsGroup. Only the persistent class is defined here.
 */
public class StatsGroupDAOImpl extends AbstractHibernateDAOImpl implements
		IStatsGroupDAO {

	public Class <StatsGroup> getPersistentClass() {
		return StatsGroup.class;
	}

}
