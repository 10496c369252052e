/*
 * Queries Product rows through Hibernate criteria: by URN, by the quality and quality-summary file
 * name patterns among an observation's products, and by track id to maintain the flag that marks
 * the highest track version. queryMaxTrackVersion both reads and writes: before a new product is
 * stored, it decides whether that product becomes the maximum and, if so, clears the flag on the
 * previous holder through the inherited update. Lookups that expect a single row throw a plain
 * Exception when more than one row matches, rather than picking one.
 */
package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IProductDAO;
import esac.archive.ehsa.persistence.model.ObservationProduct;
import esac.archive.ehsa.persistence.model.Product;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class ProductDAOImpl extends AbstractHibernateDAOImpl implements
		IProductDAO {

    private static Log log = LogFactory.getLog(ProductDAOImpl.class);
	
	public Class <Product> getPersistentClass() {
		return Product.class;
	}
	
	public final Product getEmptyProduct() {
		return (new Product());
	}
	
	/**
	 * hcssUrn is treated as unique. A null URN throws IllegalArgumentException, no match returns
	 * null, one match returns that Product, and two or more matches throw Exception.
	 */
	public final Product queryByURN(String productURN) throws Exception {
		
		log.debug("Into ProductDAOImpl.queryByURN("+productURN+")");
		
		List prodList = null;
		
		if (productURN == null) {
			throw new IllegalArgumentException("ProductDAOImpl.queryByURN ("+productURN+"does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(Product.class);
		criteria.add(Restrictions.eq("hcssUrn", productURN));

		prodList = this.executeCriteriaQuery(criteria);

		if (prodList == null || prodList.size() == 0) {
			return null;
		} else if (prodList.size() > 1) {
			throw new Exception("More than 1 result found for queryByURN("+productURN+")");
		}
		else {
			return ((Product) prodList.get(0));
		}
	}

	/**
	 * Takes a list of ObservationProduct and issues one query per element, restricted to that
	 * element's product oid plus the file name pattern. The loop does not stop at a match: with
	 * products A, B and C where B and C match, the location of C is returned. If none match, or
	 * the list is empty, the result is null.
	 */
	public final String queryQualityFileLocation (List obsProdList) throws Exception {
		log.debug("Into ProductDAOImpl.queryQualityFileLocation("+obsProdList+")");
		List prodList = null;
		Product p;
		String resultLocation = null;
		if (obsProdList == null) {
			throw new IllegalArgumentException("ProductDAOImpl.queryQualityFileLocation ("+obsProdList+") does not accept [null] as input");
		}
		//For each product related to the observation
		for (int i = 0; i < obsProdList.size(); i++) {
			ObservationProduct op = (ObservationProduct) obsProdList.get(i);
			
			DetachedCriteria criteria = DetachedCriteria.forClass(Product.class);
			// In LIKE, % matches any run of characters and each underscore matches exactly one
			// character, so a name containing qualityv1.2 followed by anything matches.
			criteria.add(Restrictions.like("hcssFileName", "%qualityv_._%"));
			criteria.add(Restrictions.eq("productOid", op.getProduct().getProductOid()));
			prodList = this.executeCriteriaQuery(criteria);

			if (prodList == null || prodList.size() == 0) {
				log.debug("Into ProductDAOImpl.queryQualityFileLocation i: "+i);
				log.debug("Into ProductDAOImpl.queryQualityFileLocation op.getProduct().getProductOid(): "+op.getProduct().getProductOid());
				continue;
			} else if (prodList.size() > 1) {
				throw new Exception("More than 1 result found for queryQualityFileLocation("+op.getProduct().getProductOid()+")");
			}
			else {
				log.debug("Into ProductDAOImpl.queryQualityFileLocation FOUND!! for ProductOid(): "+op.getProduct().getProductOid());
				p = (Product) prodList.get(0);
				resultLocation = p.getLocation();
				log.debug("Into ProductDAOImpl.queryQualityFileLocation location: "+resultLocation);
			}
		}
		return resultLocation;
	}

	/**
	 * Runs the same scan as queryQualityFileLocation but with the quality summary pattern, where
	 * the underscore between quality and summary is also a one-character wildcard. The last
	 * matching product's location wins, and no match gives null.
	 */
	public final String queryQualitySummaryInformation (List obsProdList) throws Exception {
		log.debug("Into ProductDAOImpl.queryQualityFileLocation("+obsProdList+")");
		List prodList = null;
		Product p;
		String resultLocation = null;
		if (obsProdList == null) {
			throw new IllegalArgumentException("ProductDAOImpl.queryQualityFileLocation ("+obsProdList+"does not accept [null] as input");
		}
		//For each product related to the observation
		for (int i = 0; i < obsProdList.size(); i++) {
			ObservationProduct op = (ObservationProduct) obsProdList.get(i);
			
			DetachedCriteria criteria = DetachedCriteria.forClass(Product.class);
			criteria.add(Restrictions.like("hcssFileName", "%quality_summaryv_._%"));
			criteria.add(Restrictions.eq("productOid", op.getProduct().getProductOid()));
			prodList = this.executeCriteriaQuery(criteria);

			if (prodList == null || prodList.size() == 0) {
				log.debug("Into ProductDAOImpl.queryQualityFileLocation i: "+i);
				log.debug("Into ProductDAOImpl.queryQualityFileLocation op.getProduct().getProductOid(): "+op.getProduct().getProductOid());
				continue;
			} else if (prodList.size() > 1) {
				throw new Exception("More than 1 result found for queryQualityFileLocation("+op.getProduct().getProductOid()+")");
			}
			else {
				log.debug("Into ProductDAOImpl.queryQualityFileLocation FOUND!! for ProductOid(): "+op.getProduct().getProductOid());
				p = (Product) prodList.get(0);
				resultLocation = p.getLocation();
				log.debug("Into ProductDAOImpl.queryQualityFileLocation location: "+resultLocation);
			}
		}
		return resultLocation;
	}

	/**
	 * Returns true when productToInsert should carry the maximum-version flag. With no flagged
	 * product for the track id, the new product is the first and true comes back. With one flagged
	 * product at version 3, a new version 4 clears that product's flag, saves it and returns true,
	 * while a new version 3 or 2 returns false and leaves the stored flag alone. Two flagged
	 * products throw Exception. This method does not set the flag on productToInsert itself.
	 */
	public final boolean queryMaxTrackVersion(Product productToInsert) throws Exception {
		log.debug("Into ProductDAOImpl.queryMaxTrackVersion("+productToInsert.getHcssTrackId()+")");
		Boolean result = false;
		List prodList = null;
		Product productWithMaxTrackVersion;


		if (productToInsert.getHcssTrackId() == null) {
			throw new IllegalArgumentException("ProductDAOImpl.queryMaxTrackVersion ("+productToInsert.getHcssTrackId()+"does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(Product.class);
		criteria.add(Restrictions.eq("hcssTrackId", productToInsert.getHcssTrackId()));
		criteria.add(Restrictions.eq("isMaxHcssTrackVersion", true));
		prodList = this.executeCriteriaQuery(criteria);

		log.debug("ProductDAOImpl.queryMaxTrackVersion number of products with Track ID: "+productToInsert.getHcssTrackId()+" and isMaxTrackVersion True = ["+prodList.size()+"]");
		
		if (prodList == null || prodList.size() == 0) {
			result =  true;
		} else if (prodList.size() > 1) {
			throw new Exception("More than 1 result found for ProductDAOImpl.queryMaxTrackVersion("+productToInsert.getHcssTrackId()+")");
		}
		else {
			productWithMaxTrackVersion = (Product) prodList.get(0);
			if (productToInsert.getHcssTrackVersion() > (productWithMaxTrackVersion.getHcssTrackVersion())) {
				log.debug("New product has the maximum Track Version for Track ID: "+productToInsert.getHcssTrackId()+". Updating flags");
				productWithMaxTrackVersion.setIsMaxHcssTrackVersion(false);
				this.update(productWithMaxTrackVersion);
				result = true;
			}
			else {
				result = false;
			}
		}
		log.debug("END of ProductDAOImpl.queryMaxTrackVersion("+productToInsert.getHcssTrackId()+"), result = ["+result+"]");
		return result;
	}
}
