package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;

/**
 * Stats group DAO interface.
 *
 *
 */
public interface IStatsGroupDAO extends IHibernateDAO{

}
