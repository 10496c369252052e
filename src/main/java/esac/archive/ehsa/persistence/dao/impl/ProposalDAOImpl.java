/*
 * Reads Proposal rows in three ways: every proposal sharing a proposal id, the single proposal for
 * a proposal id and AOR pair, or the whole table through an HQL query. Each method either copies
 * the untyped query result into a typed list or casts the single match. The three differ in how
 * they report an empty result.
 */
package esac.archive.ehsa.persistence.dao.impl;

import esac.archive.absi.persistence.dao.impl.AbstractHibernateDAOImpl;
import esac.archive.ehsa.persistence.dao.IProposalDAO;
import esac.archive.ehsa.persistence.model.Proposal;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

public class ProposalDAOImpl extends AbstractHibernateDAOImpl implements
		IProposalDAO {

    private static Log log = LogFactory.getLog(ProposalDAOImpl.class);
	
	public Class <Proposal> getPersistentClass() {
		return Proposal.class;
	}
	
	public final Proposal getEmptyProposal() {
		log.debug("Into ProposalDAOImpl.getEmptyProposal");
		return (new Proposal());
	}
	
	/**
	 * A null proposalId throws IllegalArgumentException. Otherwise the result is never null: no
	 * match gives an empty list, and because several proposals may share one id, all matches are
	 * returned.
	 */
	public final List <Proposal> queryProposalByProposalId(String proposalId) throws Exception {
		
		log.debug("Into ProposalDAOImpl.queryProposalByProposalId("+proposalId+")");
		
		List proposalList = null;
		List <Proposal> resultList = new ArrayList<Proposal> ();
		
		if (proposalId == null) {
			throw new IllegalArgumentException("ProposalDAOImpl.queryProposalByProposalId ("+proposalId+"does not accept [null] as input");
		}

		DetachedCriteria criteria = DetachedCriteria.forClass(Proposal.class);
		criteria.add(Restrictions.eq("proposalId", proposalId));

		proposalList = this.executeCriteriaQuery(criteria);

		if (proposalList == null || proposalList.size() == 0) {
			return resultList;
		} else {
			for (int i = 0; i < proposalList.size(); i++) {
				resultList.add((Proposal) proposalList.get(i));
			}
		}

		return resultList;
	
	}
	
	/**
	 * Unlike the id lookup, a null proposalId or Aor returns null without querying instead of
	 * throwing. The pair is expected to be unique: no match gives null and two or more matches
	 * throw Exception.
	 */
	public final Proposal queryProposalByProposalIdAndAor(String proposalId, String Aor) throws Exception {
		log.debug("Into ProposalDAOImpl.queryProposalByProposalIdAndAor("+proposalId+", "+Aor+")");

		List proposalList = null;
		
		if (proposalId == null || Aor == null) {
			return null;
		}
		

		DetachedCriteria criteria = DetachedCriteria.forClass(Proposal.class);
		criteria.add(Restrictions.eq("proposalId", proposalId));
		criteria.add(Restrictions.eq("aor", Aor));

		proposalList = this.executeCriteriaQuery(criteria);

		if (proposalList == null || proposalList.size() == 0) {
			return null;
		} else if (proposalList.size() > 1) {
			throw new Exception("More than 1 result found for queryProposalByProposalIdAndAor("+proposalId+")");
		}
		else {

			return ((Proposal) proposalList.get(0));
		}
	}
	/**
	 * Loads all proposals with the HQL query from Proposal. An empty table gives null, not an
	 * empty list, so callers must check for null before iterating.
	 */
	public final List <Proposal> selectAll() {
		log.debug("Into Proposal.selectAll()");
		List <Proposal> resultList = new ArrayList <Proposal> ();
		List propList = executeHqlQuery("from Proposal");
		if ((propList == null) || (propList.size() == 0)) {
			log.debug("No results found for selectAll()");
			resultList = null;
		}
		else {
		    log.debug("Total number of propsals in DB:: ["+propList.size()+"]");
			for (int i = 0; i < propList.size(); i++) {
				resultList.add((Proposal) propList.get(i));
			}
		}
		return resultList;
	}
}
