/*
 * Binds the inherited Hibernate DAO operations to the VMaxTrackVersionProduct entity; it adds no
 * queries of its own.
 */
package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IVMaxTrackVersionProductDAO;
import esac.archive.ehsa.persistence.model.VMaxTrackVersionProduct;

/**
 * DAO for VMaxTrackVersionProduct. Only the persistent class is defined here.
 */
public class VMaxTrackVersionProductDAOImpl extends AbstractHibernateDAOImpl implements
		IVMaxTrackVersionProductDAO {

	public Class <VMaxTrackVersionProduct> getPersistentClass() {
		return VMaxTrackVersionProduct.class;
	}

}
