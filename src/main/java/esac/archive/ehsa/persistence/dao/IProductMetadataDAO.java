package esac.archive.ehsa.persistence.dao;

import esac.archive.absi.persistence.dao.IHibernateDAO;

/**
 * Product metadata DAO interface.
 *
 *
 */
public interface IProductMetadataDAO extends IHibernateDAO{

}
