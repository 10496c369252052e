package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IProductMetadataDAO;
import esac.archive.ehsa.persistence.model.ProductMetadata;

/**
 * DAO for ProductMetadata. Only the persistent class is defined here.
 */
public class ProductMetadataDAOImpl extends AbstractHibernateDAOImpl implements
		IProductMetadataDAO {

	public Class <ProductMetadata> getPersistentClass() {
		return ProductMetadata.class;
	}

}
