package app.di12

import mapper.SummaryViewModel
import mappers.ArticleMapper
import mappers.AuthorMapper
import app.mapper3.BulletMapper
import app.mapper3.CaptionMapper
import app.mapper3.ContentElementMapper
import mappers.ContentLinkMapper
import app.mapper3.ContentMapper
import app.mapper3.DugoutMapper
import mappers.GalleryMapper
import mappers.HeaderMapper
import mappers.IframeMapper
import app.mapper3.ImageMapper
import app.mapper3.ImageVariantMapper
import app.mapper3.LinkMapper
import app.mapper3.LogoMapper
import app.mapper3.OptionMapper
import mappers.PollMapper
import app.mapper3.PostMapper
import app.mapper3.StatsMapper
import app.mapper3.SubtitleMapper
import app.mapper3.TagMapper
import app.mapper3.TagPlayerMapper
import app.mapper3.TagTeamMapper
import app.mapper3.TagTournamentMapper
import app.mapper3.TextBlockMapper
import app.mapper3.TextMapper
import app.mapper3.ThumbnailMapper
import app.mapper3.VideoMapper
import app.mapper3.VoteMapper
import mappers.YoutubeMapper
import app.mapping.UserFragmentMapper
import org.koin.core.module.Module
import org.koin.dsl.module

/** Koin module that registers the post and article mappers as singletons. */
val appModule: Module =
    module {
      // Each single is created lazily on its first get and looked up by type, so declaration order
      // here does not matter. Koin cannot build a cycle, so no mapper may depend back on one that
      // needs it.
      single {
        val classNamedHeaderMapper: HeaderMapper = get<HeaderMapper>()
        val classNamedTagMapper: TagMapper = get<TagMapper>()
        val classNamedContentElementMapper: ContentElementMapper =
            get<ContentElementMapper>()
        // appModule has no single for SummaryViewModel or UserFragmentMapper. Whatever starts Koin
        // with this module must define them, or the first resolution of PostMapper or
        // ArticleMapper throws.
        val summaryViewModel: SummaryViewModel = get<SummaryViewModel>()
        val userFragmentMapper: UserFragmentMapper = get<UserFragmentMapper>()
        // The named arguments must stay in their declared positions for the unnamed ones around
        // them to compile, so keep this argument order.
        PostMapper(
          headerMapper = classNamedHeaderMapper,
          classNamedTagMapper,
          contentElementMapper = classNamedContentElementMapper,
          summaryViewModel,
          userFragmentMapper
        )
      }
      single {
        HeaderMapper()
      }
      single {
        val classNamedTagPlayerMapper: TagPlayerMapper = get<TagPlayerMapper>()
        val classNamedTagTeamMapper: TagTeamMapper = get<TagTeamMapper>()
        val classNamedTagTournamentMapper: TagTournamentMapper = get<TagTournamentMapper>()
        TagMapper(
          tagPlayerMapper = classNamedTagPlayerMapper,
          tagTeamMapper = classNamedTagTeamMapper,
          tagTournamentMapper = classNamedTagTournamentMapper
        )
      }
      single {
        val classNamedLogoMapper: LogoMapper = get<LogoMapper>()
        TagPlayerMapper(classNamedLogoMapper)
      }
      single {
        val classNamedLogoMapper: LogoMapper = get<LogoMapper>()
        TagTeamMapper(classNamedLogoMapper)
      }
      single {
        val classNamedLogoMapper: LogoMapper = get<LogoMapper>()
        TagTournamentMapper(classNamedLogoMapper)
      }
      // One LogoMapper instance is shared by the player, team and tournament tag mappers. Any
      // state it held would be shared by all three.
      single {
        LogoMapper()
      }
      single {
        DugoutMapper()
      }
      single {
        val classNamedBulletMapper: BulletMapper = get<BulletMapper>()
        val classNamedImageVariantMapper: ImageVariantMapper = get<ImageVariantMapper>()
        val classNamedGalleryMapper: GalleryMapper = get<GalleryMapper>()
        val classNamedSubtitleMapper: SubtitleMapper = get<SubtitleMapper>()
        val classNamedTextBlockMapper: TextBlockMapper = get<TextBlockMapper>()
        val classNamedDugoutMapper: DugoutMapper = get<DugoutMapper>()
        val classNamedYoutubeMapper: YoutubeMapper = get<YoutubeMapper>()
        val classNamedStatsMapper: StatsMapper = get<StatsMapper>()
        val classNamedIframeMapper: IframeMapper = get<IframeMapper>()
        val classNamedVideoMapper: VideoMapper = get<VideoMapper>()
        val classNamedPollMapper: PollMapper = get<PollMapper>()
        val classNamedImageMapper: ImageMapper = get<ImageMapper>()
        val classNamedVoteMapper: VoteMapper = get<VoteMapper>()
        ContentElementMapper(
          bulletMapper = classNamedBulletMapper,
          classNamedImageVariantMapper,
          galleryMapper = classNamedGalleryMapper,
          subtitleMapper = classNamedSubtitleMapper,
          textBlockMapper = classNamedTextBlockMapper,
          dugoutMapper = classNamedDugoutMapper,
          youtubeMapper = classNamedYoutubeMapper,
          statsMapper = classNamedStatsMapper,
          iframeMapper = classNamedIframeMapper,
          videoMapper = classNamedVideoMapper,
          pollMapper = classNamedPollMapper,
          imageMapper = classNamedImageMapper,
          classNamedVoteMapper
        )
      }
      single {
        val classNamedImageVariantMapper: ImageVariantMapper = get<ImageVariantMapper>()
        ImageMapper(classNamedImageVariantMapper)
      }
      single {
        ImageVariantMapper()
      }
      // The same GalleryMapper is reached directly from ContentElementMapper and again through
      // BulletMapper.
      single {
        val classNamedContentMapper: ContentMapper = get<ContentMapper>()
        GalleryMapper(classNamedContentMapper)
      }
      single {
        val classNamedGalleryMapper: GalleryMapper = get<GalleryMapper>()
        BulletMapper(classNamedGalleryMapper)
      }
      single {
        val classNamedLinkMapper: ContentLinkMapper = get<ContentLinkMapper>()
        val classNamedTextMapper: TextMapper = get<TextMapper>()
        val classNamedCaptionMapper: CaptionMapper = get<CaptionMapper>()
        ContentMapper(
          linkMapper = classNamedLinkMapper,
          textMapper = classNamedTextMapper,
          captionMapper = classNamedCaptionMapper
        )
      }
      single {
        val thumbnailMapper: ThumbnailMapper = get<ThumbnailMapper>()
        ContentLinkMapper(thumbnailMapper)
      }
      // The same ThumbnailMapper instance serves both ContentLinkMapper and TextMapper.
      single {
        ThumbnailMapper()
      }
      single {
        val thumbnailMapper2: ThumbnailMapper = get<ThumbnailMapper>()
        TextMapper(thumbnailMapper2)
      }
      single {
        VoteMapper()
      }
      single {
        CaptionMapper()
      }
      single {
        SubtitleMapper()
      }
      single {
        TextBlockMapper()
      }
      single {
        YoutubeMapper()
      }
      single {
        StatsMapper()
      }
      single {
        VideoMapper()
      }
      single {
        val linkMapper: LinkMapper = get<LinkMapper>()
        val classNamedOptionMapper: OptionMapper = get<OptionMapper>()
        IframeMapper(linkMapper, classNamedOptionMapper)
      }
      // IframeMapper gets this LinkMapper directly and again through OptionMapper, both as one
      // instance.
      single {
        LinkMapper()
      }
      single {
        val classNamedLinkMapper: LinkMapper = get<LinkMapper>()
        OptionMapper(classNamedLinkMapper)
      }
      single {
        PollMapper()
      }
      // ArticleMapper takes TagMapper twice. Because TagMapper is a single, classNamedTagMapper2
      // and classNamedTagMapper3 are the same instance.
      single {
        val authorMapper: AuthorMapper = get<AuthorMapper>()
        val classNamedTagMapper2: TagMapper = get<TagMapper>()
        val classNamedContentElementMapper2: ContentElementMapper =
            get<ContentElementMapper>()
        val summaryViewModel: SummaryViewModel = get<SummaryViewModel>()
        val userFragmentMapper2: UserFragmentMapper = get<UserFragmentMapper>()
        val classNamedTagMapper3: TagMapper = get<TagMapper>()
        // tagMapper is named in its own declared slot, which Kotlin only allows when every
        // positional argument stays in declaration order. Reordering these breaks compilation.
        ArticleMapper(authorMapper, classNamedTagMapper2, classNamedContentElementMapper2,
            tagMapper = classNamedTagMapper3, summaryViewModel, userFragmentMapper2)
      }
      single {
        AuthorMapper()
      }
    }
