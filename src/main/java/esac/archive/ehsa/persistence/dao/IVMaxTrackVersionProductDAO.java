package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;

/**
 * VMaxTrackVersionProduct DAO interface.
 *
 *
 */
public interface IVMaxTrackVersionProductDAO extends IHibernateDAO{

}
